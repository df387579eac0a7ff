package g.e.d;

/**
 * Single-method interface through which implementers receive one ai instance.
 */
public interface bi {
    public void a(ai mesg);
}
