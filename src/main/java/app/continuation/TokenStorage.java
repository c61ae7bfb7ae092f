package app.continuation;

/** Where the access token is kept. */
public interface TokenStorage {
}
