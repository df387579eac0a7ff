/*
 * Lists countries, each with its two-letter code, English name and localized name. They appear in
 * alphabetical order of the English name, which is also their ordinal and values() order. The
 * getters expose only the code and the English name; the localized name is reachable only through
 * its public field.
 */
package com.garmin.android.apps.vivokid.util.enums;

@SuppressWarnings("WeakerAccess")
public enum CountryCode {
    /**
     * In every constant the first argument repeats the constant's name, so getCountryCode() equals
     * name() and valueOf with an upper-case code such as "DE" finds the constant.
     */
    AL("AL", "Albania", "Albania"),
    DZ("DZ", "Algeria", "الجزائر"),
    AO("AO", "Angola", "Angola"),
    AR("AR", "Argentina", "Argentina"),
    AM("AM", "Armenia", "Armenia"),
    AW("AW", "Aruba", "Aruba"),
    AU("AU", "Australia", "Australia)"),
    AT("AT", "Austria", "Österreich)"),
    AZ("AZ", "Azerbaijan", "Azerbaijan)"),
    BH("BH", "Bahrain", "البحرين"),
    BY("BY", "Belarus", "Белоруссия"),
    BE("BE", "Belgium", "Belgien"),
    BZ("BZ", "Belize", "Belize"),
    BO("BO", "Bolivia", "Bolivia"),
    BA("BA", "Bosnia Herzegovina", "Bosnia Herzegovin"),
    BW("BW", "Botswana", "Botswana"),
    BR("BR", "Brazil", "Brasil"),
    BG("BG", "Bulgaria", "Българи"),
    KH("KH", "Cambodia", "Cambodia"),
    CM("CM", "Cameroon", "Cameroon"),
    CA("CA", "Canada", "Canada"),
    CL("CL", "Chile", "Chile"),
    /**
     * This code equals Locale.CHINA.getCountry(), the value ServerUtil compares the stored server
     * country against.
     */
    CN("CN", "China", "中国"),
    CO("CO", "Colombia", "Colombia"),
    CR("CR", "Costa Rica", "Costa Rica"),
    HR("HR", "Croatia", "Hrvatska"),
    CW("CW", "Curacao", "Curaçao"),
    CY("CY", "Cyprus", "Κύπρος)"),
    CZ("CZ", "Czech Republic", "Česká republika)"),
    DK("DK", "Denmark", "Danmark"),
    DO("DO", "Dominican Republic", "República Dominicana"),
    EC("EC", "Ecuador", "Ecuador"),
    EG("EG", "Egypt", "مصر"),
    SV("SV", "El Salvador", "El Salvador"),
    EE("EE", "Estonia", "Eesti"),
    FI("FI", "Finland", "Suomi"),
    FR("FR", "France", "France"),
    DE("DE", "Germany", "Deutschland"),
    GR("GR", "Greece", "Ελλάδα"),
    GT("GT", "Guatemala", "Guatemala"),
    HT("HT", "Haiti", "Haiti"),
    HN("HN", "Honduras", "Honduras"),
    HK("HK", "Hong Kong", "香港"),
    HU("HU", "Hungary", "Magyarország"),
    IS("IS", "Iceland", "Iceland"),
    IN("IN", "India", "भारत"),
    ID("ID", "Indonesia", "Indonesia"),
    IE("IE", "Ireland", "Ireland"),
    IL("IL", "Israel", "ישראל"),
    IT("IT", "Italy", "Italia"),
    CI("CI", "Ivory Coast", "Côte d'Ivoire"),
    JM("JM", "Jamaica", "Jamaica"),
    JP("JP", "Japan", "日本"),
    KZ("KZ", "Kazakhstan", "Казахстан"),
    KE("KE", "Kenya", "Kenya"),
    KR("KR", "Korea", "한국"),
    KW("KW", "Kuwait", "الكويت"),
    KG("KG", "Kyrgyzstan", "Kyrgyzstan"),
    LV("LV", "Latvia", "Latvij)"),
    /**
     * The localized name ends in U+200E, a left-to-right mark, so it is one character longer than
     * the visible text; QA and SA end the same way.
     */
    LB("LB", "Lebanon", "لبنان\u200e"),
    LI("LI", "Liechtenstein", "Liechtenstein"),
    LT("LT", "Lithuania", "Lietuva"),
    LU("LU", "Luxembourg", "Luxemburg"),
    MO("MO", "Macau", "Macau"),
    MK("MK", "Macedonia", "Macedonia"),
    MG("MG", "Madagascar", "Madagascar"),
    MY("MY", "Malaysia", "Malaysia"),
    MT("MT", "Malta", "Malta"),
    MU("MU", "Maurice", "Maurice"),
    MX("MX", "Mexico", "México"),
    MD("MD", "Moldova", "Moldova"),
    MA("MA", "Morocco", "المغرب"),
    MZ("MZ", "Mozambique", "Moçambique"),
    NA("NA", "Namibia", "Namibia"),
    NP("NP", "Nepal", "Nepal"),
    NL("NL", "Netherlands", "Nederland"),
    NZ("NZ", "New Zealand", "New Zealand"),
    NI("NI", "Nicaragua", "Nicaragua"),
    NG("NG", "Nigeria", "Nigeria"),
    NO("NO", "Norway", "Norge"),
    OM("OM", "Oman", "عمان"),
    PA("PA", "Panama", "Panamá"),
    PY("PY", "Paraguay", "Paraguay"),
    PE("PE", "Peru", "Perú"),
    PH("PH", "Philippines", "Philippines"),
    PL("PL", "Poland", "Polska"),
    PT("PT", "Portugal", "Portugal"),
    QA("QA", "Qatar", "قطر\u200e"),
    RO("RO", "Romania", "România"),
    RU("RU", "Russia", "Россия"),
    RW("RW", "Rwanda", "Rwanda"),
    LC("LC", "Saint Lucia", "Saint Lucia"),
    SX("SX", "Saint Martin", "Sint Maarten"),
    SA("SA", "Saudi Arabia", "السعودية\u200e"),
    SN("SN", "Senegal", "le Sénégal)"),
    RS("RS", "Serbia", "Serbia"),
    SG("SG", "Singapore", "新加坡"),
    SK("SK", "Slovakia", "Slovensko"),
    SI("SI", "Slovenia", "Slovenija"),
    ZA("ZA", "South Africa", "South Africa"),
    ES("ES", "Spain", "España"),
    LK("LK", "Sri Lanka", "Sri Lanka)"),
    SR("SR", "Suriname", "Suriname)"),
    SE("SE", "Sweden", "Sverige)"),
    CH("CH", "Switzerland", "Schweiz"),
    TW("TW", "Taiwan", "台灣"),
    TZ("TZ", "Tanzania", "Tanzania"),
    TH("TH", "Thailand", "ประเทศไทย"),
    TT("TT", "Trinidad and Tobago", "Trinidad and Tobago"),
    TR("TR", "Turkey", "Türkiye"),
    UG("UG", "Uganda", "Uganda"),
    UA("UA", "Ukraine", "Україна"),
    /**
     * The extra spaces before the commas lie outside the string literals and change nothing.
     */
    AE("AE", "United Arab Emirates"  , "دولة الإمارات العربية المتحدة"),
    GB("GB", "United Kingdom", "United Kingdom"),
    US("US", "United States"  , "United States"),
    UY("UY", "Uruguay"        , "Uruguay"),
    VE("VE", "Venezuela"      , "Venezuela"),
    VN("VN", "Vietnam"        , "Vietnam"),
    ZM("ZM", "Zambia"         , "Zambia"),
    ZW("ZW", "Zimbabwe"       , "Zimbabwe");

    /**
     * All three fields are public and final, so each constant's text is fixed once constructed.
     */
    public final String mCountryCode;
    public final String mCountry;
    /**
     * Read only through the field, since no getter returns it.
     */
    @SuppressWarnings("unused")
    public final String mLocalizedCountry;

    /**
     * Arguments arrive as code, English name, localized name; swapping the last two would still
     * compile but change what getCountry() returns.
     */
    CountryCode(String countryCode, String country, String country_localized) {
        mCountryCode = countryCode;
        mCountry = country;
        mLocalizedCountry = country_localized;
    }

    /**
     * Returns the English name, e.g. "Germany" for DE, not the localized "Deutschland".
     */
    public String getCountry() {
        return mCountry;
    }

    /**
     * Returns the two-letter code, e.g. "DE".
     */
    public String getCountryCode() {
        return mCountryCode;
    }
}
