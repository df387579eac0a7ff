/*
 * Single-method interface through which implementers receive one zl instance.
 */
package g.e.d;

public interface am {
    public void a(zl mesg);
}
