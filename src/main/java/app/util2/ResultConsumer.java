package app.util2;

/**
 * Simple callback interface that receives a result.
 */
public interface ResultConsumer<T> {

    /**
     * Receives one result; when and on which thread is up to the caller.
     */
    public void run(T result);
}
