package com.garmin.android.apps.vivokid.ui.controls

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable class used to pass to [DescriptionActivity]
 * <p>
 * @property body - The long body text for the block
 * @property title - An optional title
 * @property link - An optional link for the block
 * @property linkAction - An optional identifier for the block's link's action
 * @property disclaimer - An optional disclaimer for the block
 */
data class DescriptionBlock @JvmOverloads constructor(
    val body: String? = null,
    val title: String? = null,
    val link: String? = null,
    val linkAction: DescriptionActivity.LinkAction? = null,
    val disclaimer: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DescriptionBlock> = DescriptionBlockParcelCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are read back by position, so this write order must match the read order in
     * createFromParcel exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(body)
        dest.writeString(title)
        dest.writeString(link)
        // linkAction is written as a 1/0 presence flag and then its enum name. On reading, valueOf
        // throws if that name is no longer a LinkAction constant.
        if (linkAction != null) {
            dest.writeInt(1)
            dest.writeString(linkAction.name)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(disclaimer)
    }

    /**
     * Used to create the data class through the parcel process
     */
    class DescriptionBlockParcelCreator : Parcelable.Creator<DescriptionBlock> {
        override fun createFromParcel(source: Parcel): DescriptionBlock {
            return DescriptionBlock(
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) DescriptionActivity.LinkAction.valueOf(source.readString()) else null,
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<DescriptionBlock?> {
            return Array(size) { null }
        }

    }

}
