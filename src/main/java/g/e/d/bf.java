package g.e.d;

/**
 * Single-method interface through which implementers receive one af instance.
 */
public interface bf {
    public void a(af mesg);
}
