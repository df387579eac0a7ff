package g.e.d;

/**
 * Single-method interface through which implementers receive one ah instance.
 */
public interface bh {
    public void a(ah mesg);
}
