// Stand-in for Google Mobile Ads, which no registry here serves: it holds the request's settings
// and nothing else. No ad is ever fetched.
package com.google.android.gms.ads;

import java.util.Date;

public class AdRequest {
    private final Date birthday;
    private final boolean childDirected;

    private AdRequest(Builder b) {
        birthday = b.birthday;
        childDirected = b.childDirected;
    }

    public static class Builder {
        private Date birthday;
        private boolean childDirected;

        public Builder setBirthday(Date date) {
            birthday = date;
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
