package constraints;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A class to track a constraint and to notify its listeners whenever the state changes.
 *
 * @param <T> the type for the current state of the tracked constraint.
 *
 */

public abstract class ConstraintTracker<T> {
    private static final String TAG = Logger.tagWithPrefix("ConstraintTracker");


    protected final Context context;

    protected final TaskExecutor taskExecutor;  //questo è il direttore d'orchestra, che ha in mano le operazioni, l'esecutore
    private final Object lock = new Object(); //un oggetto che userò per sincronizzare il thread
    /**
     * Duplicates are dropped, and notifications follow registration order.
     */
    private final Set<ConstraintListener<T>> listeners = new LinkedHashSet<ConstraintListener<T>>(); // insieme ordinato dei listener
    T state; //lo stato attuale del vincolo monitorato //

    ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        // Only the application context is kept, so the tracker does not retain the Context it was
        // given.
        this.context = context.getApplicationContext(); //costruttore: inizializza l'oggetto passato
        this.taskExecutor = taskExecutor;               //in questo caso inializza le due variabili della classe
    }

    /**
     * Adds a listener for {@link ConstraintTracker} changes.
     */
    public void addListener(ConstraintListener<T> listener) {               //metodo per aggiungere un lister in mamiera sincronizzata
        synchronized (lock) { //sincronizzo il thread sull'oggetto 'lock'
            // A listener that is already registered is ignored here: it is not tracked again and
            // not notified again.
            if (listeners.add(listener)) {                  //se il listener si riesce ad aggiungere
                // Only the first listener triggers computeState and startTracking, and both run
                // while the lock is held.
                if (listeners.size() == 1) {    //e se la lista dei listener è lunga uno
                    state = computeState();         //viene calcolato lo stato di partenza
                    Logger.get().debug(TAG, String.format("%s: initial state = %s", getClass().getSimpleName(), state));
                    //logga con il TAG il messaggio "<nome_classe>: initial state = <stato_iniziale>"
                    startTracking();                    //inizia il tracciamento del vincolo
                }
                // Each new listener gets the current state right away, on the calling thread and
                // under the lock.
                listener.onConstraintChanged(state);                      //infine dice al listner lo stato attuale
            }
        }
    }

    /**
     * @return the current value of the constraint being tracked.
     */
    public abstract T computeState();

    /**
     * Removes a listener for {@link ConstraintTracker} changes.
     */
    public void removeListener(ConstraintListener<T> listener) {                //metodo per rimouovere un listener in maniera sincronizzata
        synchronized (lock) {               //sincronizzo il thread sull'oggetto 'lock'
            // stopTracking runs only when this removal actually emptied the set, so removing an
            // unknown listener does nothing.
            if (listeners.remove(listener) && listeners.isEmpty()) {    //se riesce a rimuovere il listener e la lista è vuota
                stopTracking();             //ferma il tracciamento del vincolo
            }
        }
    }

    /**
     * This will be called when the first listener is added to the list.
     */
    public abstract void startTracking();

    /**
     * This will be called when the last listener is removed from the list.
     */
    public abstract void stopTracking();

    /**
     * Sets the current state. When it changes, the new value is delivered to the registered
     * {@link ConstraintListener}s through the task executor.
     *
     * @param newState the new state of a tracked constraint.
     */
    public void setState(final T newState) {                //questo metodo manda in broadcast il nuovo stato ai listener che hanno tracciato il vincolo
        synchronized (lock) {                               //Sincronizzo il thread sull'oggetto 'lock'
            // Checking both identity and equals means null followed by null counts as unchanged,
            // while null against a non-null value counts as a change.
            if (state == newState || (state != null && state.equals(newState))) {
                //Se lo stato è uguale al nuovo stato, indi nulla è cambiato
                return;                                     //Esce dalla funzione
            }                                               //Da ricordare la la parola "state" è in realtà l'dentificate-riferimento 'this.state'

            state = newState;                               //Se lo stato è cambiato esso viene aggiornato al nuovo stato
            // The copy is taken under the lock so delivery runs without it, and listeners added or
            // removed afterwards don't change this round of notifications.
            final List<ConstraintListener<T>> snapshot = new ArrayList<ConstraintListener<T>>(listeners);   // Viene fatta una "copia di backup" dei listener
            taskExecutor.getMainThreadExecutor().execute(new Runnable() {       //l'esecutore esegue il metodo runnable seguente
                @Override
                public void run() {
                    for (ConstraintListener<T> listener : snapshot) {   //per ogni listener della lista di boackup (snapshot),
                        // This reads the field when the task runs, not the value passed in, so a
                        // later setState may already have replaced it.
                        listener.onConstraintChanged(state);      //Esegue il metodo 'onConstraintChanged' col valore di stato come input
                    }
                }
            });
        }
    }
}
