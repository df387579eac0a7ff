/*
 * Single-method interface through which implementers receive one a2 instance.
 */
package g.e.d;

public interface b2 {
    public void a(a2 mesg);
}
