/*
 * Login response bound by Gson: a success string, a boolean status and a nested Li object with the
 * account's ids and company details. Only getters exist, so callers read the parsed values as they
 * are. li is null when the response has no "li" key, so check it before reading its fields.
 */
package rallalor.com.vts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login {

    @SerializedName("success")
    @Expose
    private String success;
    /**
     * status is a primitive boolean, so a missing key reads as false.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("li")
    @Expose
    private Li li;

    public String getSuccess() {
        return success;
    }

    public boolean getStatus() {
        return status;
    }

    public Li getLi() {
        return li;
    }

    public static class Li {

        /**
         * The three ids are primitive longs that read as 0 when absent.
         */
        @SerializedName("branchId")
        @Expose
        private long branchId;
        @SerializedName("companyId")
        @Expose
        private long companyId;
        @SerializedName("vendorId")
        @Expose
        private long vendorId;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("companyName")
        @Expose
        private String companyName;
        @SerializedName("companyAddress")
        @Expose
        private String companyAddress;
        @SerializedName("imagePath")
        @Expose
        private String imagePath;

        public long getBranchId() {
            return branchId;
        }

        public long getCompanyId() {
            return companyId;
        }

        public long getVendorId() {
            return vendorId;
        }

        public String getEmail() {
            return email;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
