package g.e.d;

/**
 * Single-method interface through which implementers receive one ad instance.
 */
public interface bd {
    public void a(ad mesg);
}
