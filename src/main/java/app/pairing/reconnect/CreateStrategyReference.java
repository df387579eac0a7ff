/*
 * Adapts ReconnectHelper.createStrategy into a Kotlin two-argument function object bound to one
 * helper instance, so it can be passed wherever a Function2 is expected. invoke casts both
 * arguments and forwards them to the helper, while the name, owner and signature overrides
 * describe the referenced method for Kotlin reflection.
 */
package app.pairing.reconnect;

import app.device.ProductModel;
import pairing.handshake.state.HandshakeState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class CreateStrategyReference extends FunctionReference implements Function2 {
    public CreateStrategyReference(ReconnectHelper reconnectHelper) {
        // Arity 2 matches invoke, and the helper becomes the bound receiver that invoke reads
        // back.
        super(2, reconnectHelper);
    }

    @Override
    public Object invoke(Object model, Object state) {
        // An argument of the wrong type fails here with ClassCastException before the helper is
        // reached.
        ProductModel productModel = (ProductModel) model;
        HandshakeState handshakeState = (HandshakeState) state;
        return ((ReconnectHelper) this.receiver).createStrategy(productModel, handshakeState);
    }

    @Override
    public final String getName() {
        return "createStrategy";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ReconnectHelper.class);
    }

    @Override
    public final String getSignature() {
        return "createStrategy(Lcom/garmin/device/pairing/GarminDeviceType;Lcom/garmin/device/pairing/nonsetup/callbacks/NonSetupHandshakeDelegate;)Lcom/garmin/device/pairing/nonsetup/NonSetupHandshakeCompleteStrategy;";
    }
}
