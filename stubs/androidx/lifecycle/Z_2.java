// Stand-in for AndroidX lifecycle's ViewModelProvider.Factory.create(Class, CreationExtras) (lifecycle
// 2.5 and later; 2.3.1 has no such member); only what TaggedHolder's dead kinds use (no app code creates them).
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface Z_2 {
    ViewModel create(Class<?> modelClass, CreationExtras extras);
}
