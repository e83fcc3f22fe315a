/*
 * Generated ButterKnife binder for LogAndRegAct.
 */
package mitra.rri.com;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

/**
 * Binds the background, both buttons and their click handlers. unbind() undoes this exactly once.
 */
public class LogAndRegAct_ViewBinding implements Unbinder {
    private LogAndRegAct target;

    private View loginView;
    private View registerView;

    public LogAndRegAct_ViewBinding(LogAndRegAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.ivBackground = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
        // The same view supplies both the field and the click target. It is kept so unbind() can detach
        // the listener.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'login'");
        target.btnLogin = butterknife.internal.Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        loginView = view;
        // DebouncingOnClickListener drops extra taps that arrive right after a handled one, so a
        // double tap opens one screen.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        // The same local variable is reused for the register button, after login's reference was
        // saved.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'register'");
        target.btnRegister = butterknife.internal.Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
        registerView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
    }

    @Override
    public void unbind() {
        LogAndRegAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second call fail the null check above.
        this.target = null;

        target.ivBackground = null;
        target.btnLogin = null;
        target.btnRegister = null;

        // Detaching the listeners frees their hold on the target, whose methods they call.
        loginView.setOnClickListener(null);
        loginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
