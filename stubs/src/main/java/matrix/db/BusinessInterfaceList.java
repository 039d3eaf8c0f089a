// Stand-in for the platform (matrix.db), which can't be had: the interfaces of an object.
package matrix.db;

import java.util.ArrayList;

public class BusinessInterfaceList extends ArrayList<BusinessInterface> {
}
