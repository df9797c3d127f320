// Small replacement for ksoap2's AttributeContainer, written for this app: the XML attributes of a read element.
package org.ksoap2.serialization;

import java.util.LinkedHashMap;

public class AttributeContainer {
    final LinkedHashMap<String, String> attributes = new LinkedHashMap<String, String>();

    public void addAttribute(String name, String value) {
        attributes.put(name, value);
    }

    /** Null when the element had no attribute of that (local) name. */
    public String getAttribute(String name) {
        return attributes.get(name);
    }
}
