package app.gallery;

/**
 * What the fragments and adapters need from their host activity; MainActivity implements it.
 */
public interface AppInterfaces {
}
