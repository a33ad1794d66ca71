/*
 * Key-to-value tag map; a repeated key overwrites the earlier value.
 */
package lormeza.oxp.entities;

import java.util.HashMap;

public class TagCollection extends HashMap<String, String> {
}
