package app.itemselection;

/**
 * Implemented by the fragment component beside the other fragment injectors. The item-selection
 * sheet is built without injection, so no fragment asks for injection through this type.
 */
public interface ItemSelectionFragmentInjector {
}
