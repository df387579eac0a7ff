/*
 * Single-method interface through which implementers receive one a3 instance.
 */
package g.e.d;

public interface b3 {
    public void a(a3 mesg);
}
