// Stand-in for the Custom Tabs colour scheme params (outside code); the default sets nothing.
package colors;

public class ColorParams {
}
