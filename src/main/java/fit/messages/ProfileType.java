package fit.messages;

/**
 * A developer data id message: names the developer whose fields a FileHeaderWriter describes.
 */
public class ProfileType extends Mesg {

    public ProfileType(Mesg mesg) {
        super(mesg);
    }
}
