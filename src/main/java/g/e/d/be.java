package g.e.d;

/**
 * Single-method interface through which implementers receive one ae instance.
 */
public interface be {
    public void a(ae mesg);
}
