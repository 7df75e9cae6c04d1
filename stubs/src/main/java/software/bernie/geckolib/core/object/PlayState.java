// Stand-in for GeckoLib's answer of a controller's handler: go on playing or stop.
package software.bernie.geckolib.core.object;

public enum PlayState {
	CONTINUE, STOP
}
