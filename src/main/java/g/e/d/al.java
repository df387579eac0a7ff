/*
 * Single-method interface through which implementers receive one zk instance.
 */
package g.e.d;

public interface al {
    public void a(zk mesg);
}
