package support.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import support.android.mail.EmailMessage;
import support.android.mail.EmailParams;
import support.android.mail.EmailSender;
import support.android.mail.UserParams;

@Metadata(
   d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"},
   d2 = {"Lcom/dradario/support/SupportTools;", "", "()V", "Companion", "com.dradario.support.android"},
   mv = {1, 1, 15}
)
public final class SupportTools {
   public static final SupportTools.Companion Companion = new SupportTools.Companion((DefaultConstructorMarker)null);

   @Metadata(
      d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n\u00a8\u0006\u000b"},
      d2 = {"Lcom/dradario/support/SupportTools$Companion;", "", "()V", "sendEmail", "", "activity", "Landroid/app/Activity;", "emailParams", "Lcom/dradario/support/mail/EmailParams;", "userParams", "Lcom/dradario/support/mail/UserParams;", "com.dradario.support.android"},
      mv = {1, 1, 15}
   )
   public static final class Companion {
      private Companion() {
      }

      public final void sendEmail(final Activity activity, EmailParams emailParams, UserParams userParams) {
         Intrinsics.checkParameterIsNotNull(activity, "activity");
         Intrinsics.checkParameterIsNotNull(emailParams, "emailParams");
         Intrinsics.checkParameterIsNotNull(userParams, "userParams");
         final WeakReference reference = new WeakReference<Activity>(activity);
         final Function1<EmailMessage, Intent> emailIntentFactory = EmailIntentFactory.INSTANCE;
         (new EmailSender(activity)).send(emailParams, userParams, (Function1<? super EmailMessage, Unit>)(new Function1() {
            public Object invoke(Object message) {
               this.invoke((EmailMessage)message);
               return Unit.INSTANCE;
            }

            public final void invoke(EmailMessage params) {
               Intrinsics.checkParameterIsNotNull(params, "params");
               Intent chooser = Intent.createChooser((Intent)emailIntentFactory.invoke(params), "");
               // The activity is only weakly held and may be gone by now.
               Activity target = (Activity)reference.get();
               if (target != null) {
                  target.startActivity(chooser);
               }

            }
         }));
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      static final class EmailIntentFactory extends Lambda<Intent> implements Function1<EmailMessage, Intent> {
         public static final SupportTools.Companion.EmailIntentFactory INSTANCE = new SupportTools.Companion.EmailIntentFactory();

         EmailIntentFactory() {
            super(1);
         }

         @Override
         public final Intent invoke(EmailMessage params) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra("android.intent.extra.EMAIL", new String[]{params.getRecipient()});
            intent.putExtra("android.intent.extra.SUBJECT", params.getSubject());
            intent.putExtra("android.intent.extra.TEXT", params.getBody());
            return intent;
         }
      }
   }
}
