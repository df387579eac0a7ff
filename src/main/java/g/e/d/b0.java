/*
 * Single-method interface through which implementers receive one a0 instance.
 */
package g.e.d;

public interface b0 {
    public void a(a0 mesg);
}
