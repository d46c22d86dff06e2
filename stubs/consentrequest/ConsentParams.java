// Stand-in for the User Messaging Platform's ConsentRequestParameters, built from its builder.
package consentrequest;

import consentbuilder.ConsentParamsBuilder;

public final class ConsentParams {
    public final boolean tagForUnderAgeOfConsent;

    public ConsentParams(ConsentParamsBuilder builder) {
        this.tagForUnderAgeOfConsent = builder.flag;
    }
}
