/*
 * Holds its own list copy of the supported services; a null collection gives an empty list.
 */
package app.multilink.channel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ServiceList {
    public final List<ServiceType> services;

    public ServiceList(Collection<ServiceType> collection) {
        this.services = collection == null ? Collections.emptyList() : new ArrayList<>(collection);
    }
}
