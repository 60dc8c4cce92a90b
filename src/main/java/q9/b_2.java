package q9;

import com.google.firebase.components.ComponentRegistrar;

import f7.e_2;
import f7.j_2;

import java.util.ArrayList;
import java.util.List;

public class b_2 implements j_2 {

    /**
     * c_2.a() runs in finally, so it always pairs with c_2.b(name), even when the factory throws.
     */
    private static Object c(
            String name, f7.c_2<?> component, e_2 c) {
        try {
            c_2.b(name);
            return component.h().a(c);
        } finally {
            c_2.a();
        }
    }

    @Override
    public List<f7.c_2<?>> a(ComponentRegistrar registrar) {
        List<f7.c_2<?>> components = new ArrayList<>();
        for (f7.c_2<?> component : registrar.getComponents()) {
            String componentName = component.i();
            // Components without a name are added unchanged.
            if (componentName != null) {
                // Keeps the original, because the loop variable is reassigned to the wrapped copy.
                final f7.c_2<?> delegate = component;
                component =
                        component.t(
                                (container) -> {
                                    return c(componentName, delegate, container);
                                });
            }
            components.add(component);
        }
        return components;
    }
}
