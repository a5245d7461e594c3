package unnamed;

/**
 * Offers one shared DeepLink constant built from a fixed contact URI.
 */
public final class ContactDeepLink extends DeepLink {
    public static final ContactDeepLink CONTACT = new ContactDeepLink("peepreaderline://mail/contact");

    public ContactDeepLink(String uri) {
        super(uri);
    }
}
