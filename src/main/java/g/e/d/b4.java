/*
 * Single-method interface through which implementers receive one a4 instance.
 */
package g.e.d;

public interface b4 {
    public void a(a4 mesg);
}
