package rallalor.com.vts.model;

/**
 * A parking lot contact: the same fields as a warehouse contact.
 */
public class ParkingContactList extends ContactPerson {
}
