// Stand-in for the platform (matrix.db), which can't be had: the vault that holds a user's objects.
package matrix.db;

public class Vault {

    private final String name;

    public Vault(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
