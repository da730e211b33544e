package data;

/**
 * What AppUtils.addEntry hands back after adding to a list.
 */
public class ListEntry {
}
