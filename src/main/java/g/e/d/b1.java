/*
 * Single-method interface through which implementers receive one a1 instance.
 */
package g.e.d;

public interface b1 {
    public void a(a1 mesg);
}
