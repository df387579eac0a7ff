/*
 * Holds four mutable int values in a Serializable object, with no behavior beyond the constructor.
 */
package app.chores;

import java.io.Serializable;

public class IntTuple implements Serializable {
    public int first;
    public int second;
    public int third;
    public int fourth;

    public IntTuple(int first, int second, int third, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
