// Stand-in for the platform (matrix.db), which can't be had: what an object is created from.
package matrix.db;

public class CreateParameters {

    private final String type;

    public CreateParameters(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
