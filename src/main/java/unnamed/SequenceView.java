package unnamed;

import java.util.AbstractList;

/** An unmodifiable list. */
public abstract class SequenceView extends AbstractList {
}
