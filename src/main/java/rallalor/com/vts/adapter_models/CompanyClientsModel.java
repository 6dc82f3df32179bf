/*
 * Carries one client's name, address, email and mobile number as plain strings, and each getter
 * returns exactly what its setter last stored.
 */
package rallalor.com.vts.adapter_models;

public class CompanyClientsModel {

    /**
     * No field is validated or formatted here, and a field that is never set stays null.
     */
    private String clientName;
    private String clientAddress;
    private String clientEmail;
    private String clientMobile;

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientAddress() {
        return clientAddress;
    }

    public void setClientAddress(String clientAddress) {
        this.clientAddress = clientAddress;
    }

    public String getClientEmail() {
        return clientEmail;
    }

    public void setClientEmail(String clientEmail) {
        this.clientEmail = clientEmail;
    }

    public String getClientMobile() {
        return clientMobile;
    }

    public void setClientMobile(String clientMobile) {
        this.clientMobile = clientMobile;
    }
}
