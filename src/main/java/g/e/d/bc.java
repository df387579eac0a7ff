package g.e.d;

/**
 * Single-method interface through which implementers receive one ac instance.
 */
public interface bc {
    public void a(ac mesg);
}
