// Stand-in for the image pipeline's quality info (outside code).
package images;

public enum Quality {
    FULL
}
