// Stand-in for the User Messaging Platform's ConsentRequestParameters.Builder, under the name the code
// uses: flag is the tag for users under the age of consent.
package consentbuilder;

public final class ConsentParamsBuilder {
    public boolean flag;
}
