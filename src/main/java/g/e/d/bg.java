package g.e.d;

/**
 * Single-method interface through which implementers receive one ag instance.
 */
public interface bg {
    public void a(ag mesg);
}
