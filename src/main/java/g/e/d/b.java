/*
 * Single-method interface through which implementers receive one a instance.
 */
package g.e.d;

public interface b {
    public void a(a mesg);
}
