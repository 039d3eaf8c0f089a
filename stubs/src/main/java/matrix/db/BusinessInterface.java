// Stand-in for the platform (matrix.db), which can't be had: an interface (extension) of an object.
package matrix.db;

public class BusinessInterface {

    private final String name;
    private final Vault vault;

    public BusinessInterface(String name, Vault vault) {
        this.name = name;
        this.vault = vault;
    }

    @Override
    public String toString() {
        return name + "@" + vault;
    }
}
