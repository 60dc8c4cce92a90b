package q9;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class b_2 implements ComponentRegistrarProcessor {

    /**
     * popTrace() runs in finally, so it always pairs with pushTrace(name), even when the factory throws.
     */
    private static Object c(
            String name, Component<?> component, ComponentContainer c) {
        try {
            com.google.firebase.tracing.FirebaseTrace.pushTrace(name);
            return component.getFactory().create(c);
        } finally {
            com.google.firebase.tracing.FirebaseTrace.popTrace();
        }
    }

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> components = new ArrayList<>();
        for (Component<?> component : registrar.getComponents()) {
            String componentName = component.getName();
            // Components without a name are added unchanged.
            if (componentName != null) {
                // Keeps the original, because the loop variable is reassigned to the wrapped copy.
                final Component<?> delegate = component;
                component =
                        ((Component<Object>) component).withFactory(
                                (container) -> {
                                    return c(componentName, delegate, container);
                                });
            }
            components.add(component);
        }
        return components;
    }
}
