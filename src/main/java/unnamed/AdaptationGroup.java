/*
 * Groups an id and a type with four raw lists, the representations and three kinds of descriptors,
 * all final; the constructor stores each list reference as passed, with no element type or check.
 */
package unnamed;

import java.util.List;

public final class AdaptationGroup {
    public final long id;
    public final int type;
    public final List representations;
    public final List roleDescriptors;
    public final List essentialDescriptors;
    public final List supplementalDescriptors;

    public AdaptationGroup(long id, int type, List representations, List roleDescriptors, List essentialDescriptors, List supplementalDescriptors) {
        this.id = id;
        this.type = type;
        this.representations = representations;
        this.roleDescriptors = roleDescriptors;
        this.essentialDescriptors = essentialDescriptors;
        this.supplementalDescriptors = supplementalDescriptors;
    }
}
