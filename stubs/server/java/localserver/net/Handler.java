package localserver.net;

/**
 * One function of the server: computes the reply of a request from the shared data and state. Throw
 * {@link Reply#fail(int, String)} (or any exception) to answer an error.
 */
public interface Handler {
    Reply handle(Request request) throws Exception;
}
