package fit.messages;

public interface SoftwareListener {
    /**
     * Single method taking SoftwareMesg, so a lambda can implement it.
     */
    void handle(SoftwareMesg payload);
}
