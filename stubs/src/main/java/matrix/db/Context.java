// Stand-in for the platform (matrix.db), which can't be had: the session of a signed-in user.
package matrix.db;

public class Context {

    private final String user;
    private final Vault vault = new Vault("default");

    public Context(String user) {
        this.user = user;
    }

    public Vault getVault() {
        return vault;
    }

    @Override
    public String toString() {
        return user;
    }
}
