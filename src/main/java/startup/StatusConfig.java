package startup;

import services.ServiceAvailability;

/** The services availability that the security provider update checks against. */
public final class StatusConfig {
    public static final ServiceAvailability availability = new ServiceAvailability();

    private StatusConfig() { }
}
