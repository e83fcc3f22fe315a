/*
 * Empty abstract base with no members; subclasses share it as a common type.
 */
package mitra.rri.com.helper;

public abstract class ListItem {

}
